/*
 * Turns a zone index from 1 to 13 into a time-zone id string for a zone in the Americas; for
 * example, 4 gives America/New_York.
 */
package app.network.error;

/**
 * Maps a numeric zone index to its IANA time-zone id; any other index throws.
 */
public final class TimeZoneResolver {

    public static String zoneIdFor(int id) {
        switch (id) {
            case 1: return "America/Denver";
            case 2: return "America/Argentina/Buenos_Aires";
            case 3: return "America/Sao_Paulo";
            case 4: return "America/New_York";
            case 5: return "America/St_Johns";
            case 6: return "America/Chicago";
            case 7: return "America/Juneau";
            case 8: return "America/Halifax";
            case 9: return "America/Los_Angeles";
            case 10: return "America/Lima";
            case 11: return "America/Bogota";
            case 12: return "America/Phoenix";
            case 13: return "America/Santiago";
            // Indices outside 1 to 13, such as 0 or 14, land here. Throwing null raises a
            // NullPointerException, so callers get that exception rather than a returned null.
            default: throw null;
        }
    }
}
