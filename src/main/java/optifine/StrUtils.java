package optifine;

/** String helpers of the graphics parts. */
public class StrUtils {
    /** The text without the prefix where it starts with it, else the text. */
    public static String removePrefix(String str, String prefix) {
        return str.startsWith(prefix) ? str.substring(prefix.length()) : str;
    }

    /** The first part of the text from a start mark to the next end mark, both marks included; null where there is none. */
    public static String getSegment(String str, String start, String end) {
        int from = str.indexOf(start);
        int to = from < 0 ? -1 : str.indexOf(end, from + start.length());
        return to < 0 ? null : str.substring(from, to + end.length());
    }
}
