package app.util;

import android.content.SharedPreferences;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

import java.io.Closeable;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * Generally Useful functions
 */
public final class MiscUtilKt {
    /**
     * Must be assigned before any preference getter or putBoolean runs; getPrefs throws while it
     * is still null.
     */
    public static SharedPreferences prefs;

    /**
     * Copies all elements of the sequence into a read-only list.
     */
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "$this$toList");
        Intrinsics.checkNotNullParameter(sequence, "$this$toMutableList");
        ArrayList list = new ArrayList<>();
        Intrinsics.checkNotNullParameter(sequence, "$this$toCollection");
        Intrinsics.checkNotNullParameter(list, "destination");
        // Consumes the sequence; elements are added in the order the iterator yields them.
        for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            list.add(element);
        }
        return CollectionsKt.optimizeReadOnlyList(list);
    }

    public static final <T> List<T> asList(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asList");
        // Arrays.asList gives a fixed-size view backed by the array. Writes go through to the
        // array, and add or remove throw UnsupportedOperationException.
        List list = Arrays.asList(array);
        Intrinsics.checkNotNullExpressionValue(list, "ArraysUtilJVM.asList(this)");
        return list;
    }

    /**
     * Wraps the iterator into a sequence that can be iterated only once.
     */
    public static final <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "$this$asSequence");
        Sequence<T> sequence = () -> (Iterator<T>) iterator;
        Intrinsics.checkNotNullParameter(sequence, "$this$constrainOnce");
        // Wraps only when not already of that type, so repeated calls do not nest wrappers.
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }

    /**
     * Reads a system property as a long and checks that it lies within [minValue, maxValue].
     * Returns the given value if the property is not set.
     */
    public static final long getSystemPropertyLong(String name, long value, long minValue, long maxValue) {
        // An unset or unreadable property returns the default as is, without checking it against
        // the bounds.
        String propertyText = getSystemProperty(name);
        if (propertyText != null) {
            Intrinsics.checkNotNullParameter(propertyText, "$this$toLongOrNull");
            Intrinsics.checkNotNullParameter(propertyText, "$this$toLongOrNull");
            checkRadix(10);
            int length = propertyText.length();
            Long parsed;
            done: {
                invalid: {
                    if (length != 0) {
                        int isNegative = 0;
                        char firstChar = propertyText.charAt(0);
                        int index = 1;
                        // Positive values may reach -limit = Long.MAX_VALUE. A leading '-' widens
                        // the limit to Long.MIN_VALUE, so "-9223372036854775808" parses.
                        long limit = -9223372036854775807L;
                        // Any first char below '0' is taken as a sign. Only '+' and '-' are
                        // accepted, and a lone sign is invalid.
                        if ((firstChar < '0' ? -1 : firstChar == '0' ? 0 : 1) < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar == '-') {
                                limit = Long.MIN_VALUE;
                                isNegative = 1;
                            } else if (firstChar != '+') {
                                break invalid;
                            }
                        } else {
                            index = 0;
                        }
                        // digits are accumulated as a negative number to cover the whole long range
                        long result = 0L;
                        // Starts as a coarse bound. The first time result drops below it, it is
                        // replaced by limit / 10 and checked again; dropping below that ends
                        // parsing as overflow.
                        long limitBeforeMultiply = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                if (isNegative != 0) {
                                    parsed = result;
                                    break done;
                                }
                                parsed = -result;
                                break done;
                            }
                            // Character.digit also accepts non-ASCII decimal digits. Any other
                            // char makes the whole text invalid.
                            int digit = Character.digit((int) propertyText.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMultiply = limit / 10;
                                if (result < limitBeforeMultiply) {
                                    break;
                                }
                            }
                            // Example "12": result goes 0 → -1 → -12, and -(-12) = 12 is returned.
                            // The check keeps multiplied - digit from passing limit.
                            long multiplied = result * 10;
                            long digitValue = digit;
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            result = multiplied - digitValue;
                            index++;
                        }
                    }
                }
                // Reached for empty text, a lone sign, a non-digit or overflow.
                parsed = null;
            }
            // Unparsable text throws rather than falling back to the default.
            if (parsed == null) {
                String message = "System property '" + name + "' has unrecognized value '" + propertyText + "'";
                throw new IllegalStateException(message.toString());
            }
            value = parsed;
            // Both bounds are inclusive.
            if (minValue > value || maxValue < value) {
                StringBuilder builder = new StringBuilder();
                builder.append("System property '");
                builder.append(name);
                builder.append("' should be in range ");
                builder.append(minValue);
                builder.append("..");
                builder.append(maxValue);
                builder.append(", but is '");
                String message = builder.append(value).append('\'').toString();
                throw new IllegalStateException(message.toString());
            }
        }
        return value;
    }

    /**
     * Returns the system property with the given name, or null if it is unset or not accessible.
     */
    public static final String getSystemProperty(String name) {
        String property = null;
        try {
            // A SecurityException is treated the same as an unset property.
            property = System.getProperty(name);
        } catch (SecurityException e) {}
        return property;
    }

    /**
     * Variant of {@link #getSystemPropertyLong} where the bits of mask select the default bounds.
     */
    public static int getSystemPropertyIntDefault(String name, int value, int minValue, int maxValue, int mask, Object marker) {
        // Bit 4 forces the minimum to 1 and bit 8 the maximum to Integer.MAX_VALUE. Both bounds
        // fit in an int, so the cast loses nothing.
        return (int) getSystemPropertyLong(name, value, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * Variant of {@link #getSystemPropertyLong} where the bits of mask select the default bounds.
     */
    public static long getSystemPropertyLongDefault(String name, long value, long minValue, long maxValue, int mask, Object marker) {
        // Bit 4 forces the minimum to 1 and bit 8 the maximum to Long.MAX_VALUE.
        return getSystemPropertyLong(name, value, (mask & 4) != 0 ? 1L : minValue, (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so that
        // case is skipped.
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    public static final int checkRadix(int radix) {
        // Same range as Character.MIN_RADIX..Character.MAX_RADIX.
        if (2 > radix || 36 < radix) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
        return radix;
    }

    /**
     * Closes the closeable; a failure while closing is added as suppressed to the given cause, if any.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        // Without a cause, a close failure propagates. With one, it is attached to the cause so
        // the original exception is not masked.
        if (cause == null) {
            closeable.close();
        } else {
            try {
                closeable.close();
            } catch (Throwable closeException) {
                addSuppressed(cause, closeException);
            }
        }
    }

    public static final int coerceIn(int value, int minimum, int maximum) {
        // An empty range throws even when the value itself would fit.
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    public static final <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        Intrinsics.checkNotNullParameter(iterable, "$this$collectionSizeOrDefault");
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * Compares two nullable values; null is less than any value.
     */
    public static final <T extends Comparable<?>> int compareValues(T first, T second) {
        // Covers the same instance and both null.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return ((Comparable) first).compareTo(second);
    }

    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        boolean result = true;
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char firstUpper = Character.toUpperCase(first);
        char secondUpper = Character.toUpperCase(second);
        // Comparing the lower-case forms of the upper-case chars also matches letters whose
        // upper-case forms differ but fold together.
        return firstUpper != secondUpper && Character.toLowerCase(firstUpper) != Character.toLowerCase(secondUpper)
                ? false : result;
    }

    /**
     * Gets a boolean value from SharedPreferences.
     * @param tag The tag of the Shared Preferenc to get the value from.
     * @param defaultValue Default booelan to return incase of No SP with the tag is found
     */
    public static boolean getBoolean(String tag, boolean defaultValue) {
        return getPrefs().getBoolean(tag, defaultValue);
    }

    public static final String getSimpleClassName(Object o) {
        // Throws NullPointerException for null.
        return o.getClass().getSimpleName();
    }

    public static final String getHexIdentityHash(Object o) {
        // Uses the identity hash, not any overridden hashCode.
        return Integer.toHexString(System.identityHashCode(o));
    }

    public static SharedPreferences getPrefs() {
        SharedPreferences prefs = MiscUtilKt.prefs;
        if (prefs == null) {
            throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
        }
        return prefs;
    }

    /**
     * Gets an String value from SharedPreferences.
     * @param tag The tag of the Shared Preferenc to get the value from.
     * @param defaultValue Default value to return incase of No SP with the tag is found
     */
    public static String getString(String tag, String defaultValue) {
        return getPrefs().getString(tag, defaultValue);
    }

    /**
     * Throws an exception if the required condition is false else does nothing
     * @param message Description to be shown on exception
     * @param condition Condition to be checked for
     */
    public static void check(String message, boolean condition) {
        // Throws IllegalArgumentException, with the message prefixed by "state should be: ".
        if (!condition) {
            throw new IllegalArgumentException("state should be: " + message);
        }
    }

    public static final boolean isWhitespaceChar(char c) {
        // isSpaceChar adds non-breaking spaces, which isWhitespace excludes.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final <T> List<T> listOf(T element) {
        // The returned list is immutable.
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "java.util.Collections.singletonList(element)");
        return list;
    }

    /**
     * Returns a hash map capacity that holds the expected number of entries without resizing.
     */
    public static final int mapCapacity(int expectedSize) {
        // Negative sizes pass through unchanged. Examples: 0 → 1, 2 → 3, 3 → 5, 12 → 17; from 2^30
        // on, the result is Integer.MAX_VALUE.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Remainder that always has the sign of the divisor.
     */
    public static final int mod(int dividend, int divisor) {
        // Java % keeps the dividend's sign, e.g. mod(-7, 3): -7 % 3 = -1, giving 2. A zero divisor
        // throws ArithmeticException.
        int remainder = dividend % divisor;
        return remainder != 0 && (remainder ^ divisor) < 0 ? remainder + divisor : remainder;
    }

    /**
     * The day a date picker's selection stands for, written with format. The selection is UTC
     * midnight of the picked day, so the day is read in UTC whatever the format's own zone.
     */
    public static String formatPickedDay(SimpleDateFormat format, long selection) {
        SimpleDateFormat utcFormat = (SimpleDateFormat) format.clone();
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat.format(new Date(selection));
    }

    /**
     * The number in text, or fallback where text is empty or only part of a number, such as a
     * lone ".", as an amount field holds while it is typed.
     */
    public static float parseFloatOr(String text, float fallback) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static <T> T requireNonNull(String name, T value) {
        if (value == null) {
            // Throws IllegalArgumentException rather than NullPointerException.
            throw new IllegalArgumentException(name + " can not be null");
        }
        return value;
    }

    /**
     * Puts a boolean value to SharedPreferences
     * @param key Tag for boolean invalue
     * @param value boolena value to be put to SharedPreefrences
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        // apply updates memory at once and writes to disk asynchronously, without reporting
        // failure.
        editor.apply();
    }
}
