package server;

/** The routes of one area of the stand-in server; listed in StandInServer.AREAS. */
public interface Area {
    void register(StandInServer server);
}
