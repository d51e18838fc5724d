/*
 * Holds every world screen string in its own static field, so any class can read them directly
 * without an instance. All fields start null and stay null until something assigns them, so code
 * that draws them has to handle null. options is the only array, and it holds several choice
 * texts.
 */
package game;

/**
 * The texts of the world screens, set once the text tables are loaded.
 */
public class Texts {
    public static String alert;
    public static String answer;
    public static String banner;
    public static String caption;
    public static String confirmation;
    public static String description;
    public static String detail;
    public static String explanation;
    public static String farewell;
    public static String footer;
    public static String greeting;
    public static String header;
    public static String heading;
    public static String hint;
    public static String instruction;
    public static String label;
    public static String legend;
    public static String message;
    public static String note;
    public static String notice;
    public static String[] options;
    public static String prompt;
    public static String question;
    public static String remark;
    public static String reminder;
    public static String status;
    public static String subtitle;
    public static String summary;
    public static String tagline;
    public static String tip;
    public static String title;
    public static String warning;
}
