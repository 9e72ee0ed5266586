package ixdaren.initclt.util.math;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;

public final class MathUtil {
    private static String[] MATH_UTIL_STRINGS;
    private static int[] MATH_UTIL_INTS;

    static {
        MATH_UTIL_INTS = new int[2];
        (MathUtil.MATH_UTIL_INTS)[0] = 1;
        (MathUtil.MATH_UTIL_INTS)[1] = ((52794 & ~52797) | (16487 & ~49512)) & (((26597 & ~88) | (86 & ~26517)) ^ -1);
        MATH_UTIL_STRINGS = new String[(MathUtil.MATH_UTIL_INTS)[0]];
        MATH_UTIL_STRINGS[(MathUtil.MATH_UTIL_INTS)[1]] = decryptString("", "");
    }

    /**
     * Utility class; not instantiable.
     */
    private MathUtil() {
        throw new UnsupportedOperationException(MATH_UTIL_STRINGS[(MathUtil.MATH_UTIL_INTS)[1]]);
    }

    /**
     * the secure random
     */
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Calculates the standard deviation of all of the numbers in an array.
     * @param nums the numbers array
     * @return the std deviation of the array
     */
    public static double getStandardDeviation(Collection<? extends Number> nums) {
        return Math.sqrt(getVariance(nums));
    }

    /**
     * Calculates the sum of the squared deviations of all of the numbers
     * in the array from their average.
     * @param nums the numbers array
     * @return the variance
     */
    public static double getVariance(Collection<? extends Number> nums) {
        int count = (MathUtil.MATH_UTIL_INTS)[1];
        double sum = 0.0, variance = 0.0;
        final Iterator<? extends Number> iter = nums.iterator();
        while (!isZero(iter.hasNext() ? 1 : 0)) {
            final Number n = iter.next();
            sum += n.doubleValue();
            ++count;
        }
        final double average = sum / count;
        final Iterator<? extends Number> iter2 = nums.iterator();
        while (!isZero(iter2.hasNext() ? 1 : 0)) {
            final Number n = iter2.next();
            variance += Math.pow(n.doubleValue() - average, 2.0);
        }
        return variance;
    }

    /**
     * Rounds a given double to the given place.
     * @param value the given double
     * @param places the places of rounding
     * @return the round
     */
    public static double round(double value, int places) {
        if (isNegative(places)) {
            throw new IllegalArgumentException();
        }
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Calculates the CPS count of the given array.
     * @param nums the array
     * @return the CPS count
     */
    public static double getCps(Collection<? extends Number> nums) {
        return 20 * getAverage(nums);
    }

    /**
     * gets the average of an array
     * @param nums array
     * @return the average of nums
     */
    public static double getAverage(Collection<? extends Number> nums) {
        double sum = 0.0;
        final Iterator<? extends Number> iter = nums.iterator();
        while (!isZero(iter.hasNext() ? 1 : 0)) {
            final Number n = iter.next();
            sum += n.doubleValue();
        }
        return sum / nums.size();
    }

    /**
     * Returns a random number between the min and max.
     *
     * @param min minimum value
     * @param max maximum value
     * @return the random number
     */
    public static double getRandom(double min, double max) {
        if (isZero(compareDescending(min, max))) {
            return min;
        } else if (isPositive(compareDescending(min, max))) {
            final double old = min;
            min = max;
            max = old;
        }

        return ThreadLocalRandom.current().nextDouble(min, max);
    }

    /**
     * Returns,  according to a percentage, the value of a number between a range
     * @param start the first number in the range
     * @param end the last number in the range
     * @param percent the percentage position of the output number in the range
     * @return the value of a number in a pre-prescribed percentage position in a range
     */
    public static float lerp(float start, float end, float percent) {
        return (start + percent * (end - start));
    }

    /**
     * Returns,  according to a percentage, the value of a number between a range
     * @param start the first number in the range
     * @param end the last number in the range
     * @param percent the percentage position of the output number in the range
     * @return the value of a number in a pre-prescribed percentage position in a range
     */
    public static double lerp(double start, double end, double percent) {
        return (start + percent * (end - start));
    }

    /**
     * Returns if two numbers are very roughly equal.
     *
     * @param number1 the first number
     * @param number2 the second number
     * @return whether the numbers differ by less than 0.0001
     */
    public static boolean roughlyEquals(double number1, double number2) {
        return isNegative(compareAscending(Math.abs(number1 - number2), 0.0001)) ?
                ((MathUtil.MATH_UTIL_INTS)[0]) != 0 : ((MathUtil.MATH_UTIL_INTS)[1]) != 0;
    }
    /**
     * Returns a compareTo value.
     *
     * @param value1 the first value
     * @param value2 the second value
     * @return the value
     */
    private static int compareDescending(double value1, double value2) {
        return value1 > value2 ? 1 : (value1 == value2 ? 0 : -1);
    }

    /**
     * Returns a compareTo value.
     *
     * @param value1 the first value
     * @param value2 the second value
     * @return the value
     */
    private static int compareAscending(double value1, double value2) {
        return value1 < value2 ? -1 : (value1 == value2 ? 0 : 1);
    }

    /**
     * Returns if the value is lesser than 0.
     *
     * @param value the value
     * @return is lesser than 0
     */
    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Returns if the value is greater than 0.
     *
     * @param value the value
     * @return is greater than 0
     */
    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Returns if the value is 0.
     *
     * @param value the value
     * @return is 0
     */
    private static boolean isZero(int value) {
        return value == 0;
    }


    /**
     * Decodes a Base64 string and XORs its characters with the key.
     *
     * @param string the Base64 input string
     * @param key    the XOR key
     * @return the decoded string.
     */
    private static String decryptString(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder finish = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int position = (MathUtil.MATH_UTIL_INTS)[1];
        final char[] chars = string.toCharArray();

        int j = 0;
        while (isLess(j, chars.length)) {
            char c = chars[j];
            finish.append((char) (c ^ keyChars[position % keyChars.length]));
            ++position;
            ++j;
        }

        return String.valueOf(finish);
    }

    /**
     * Returns if the value is lesser than the other value.
     *
     * @param first  the first value
     * @param second the other value
     * @return is lesser than
     */
    private static boolean isLess(int first, int second) {
        return first < second;
    }
}
