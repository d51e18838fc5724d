package app.game;

import app.util.CallGate;

public class Session {

    public String text = CallGate.empty();
    public String notes = CallGate.empty();
    public int total;
    public int offset = 0;
    public int limit = 50;
    public int flags = 0;
    public String path;
    public int mode;
    public String name;
    public int count;
    public int port;
}
