package lib.common.core.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Small text helpers.
 */
public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** The parts of the text between separators; empty for null or "". */
    public static List<String> split(String text, String separator) {
        if (isEmpty(text)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(text.split(Pattern.quote(separator))));
    }
}
