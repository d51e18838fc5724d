package app.game;

/**
 * The interface of the bound store service.
 */
public interface RemoteService {
}
