package app.bralabex;

/**
 * The listen-music screen as PlayTypeDoer's host.
 */
public interface PlayTypeListener extends PlayTypeHost {
}
