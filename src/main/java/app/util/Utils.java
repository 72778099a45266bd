/*
 * Static helpers for bitmap byte sizes, hash mixing, hex encoding, null-aware equality, non-null
 * list copies and main-thread checks through Looper. The only shared state is the static HEX_CHARS
 * buffer, which bytesToHex guards with a lock.
 */
package app.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import com.bumptech.glide.load.model.Model;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class Utils {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] HEX_CHARS = new char[64];

    /**
     * The size is width times height times bytes per pixel; for example, 100 by 50 in RGB_565
     * gives 100 * 50 * 2 = 10000 bytes. A null config counts as ARGB_8888, at 4 bytes.
     */
    public static int getBitmapByteSize(int width, int height, Bitmap.Config config) {
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        int bytesPerPixel;
        switch (config) {
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case RGBA_F16:
                bytesPerPixel = 8;
                break;
            case ARGB_8888:
            default:
                bytesPerPixel = 4;
                break;
        }
        return width * height * bytesPerPixel;
    }

    // Float bits seeded with 17 * 31.
    public static int hashFloat(float value) {
        return Float.floatToIntBits(value) + 527;
    }

    public static String bytesToHex(byte[] bytes) {
        // HEX_CHARS is one static buffer shared by all callers, so filling it and building the
        // string both happen under its lock. Each byte fills two slots, high nibble first: 0xAF
        // becomes 'a' then 'f'.
        synchronized (HEX_CHARS) {
            for (int j = 0; j < bytes.length; j++) {
                int v = bytes[j] & 0xFF;
                HEX_CHARS[j * 2] = HEX_DIGITS[v >>> 4];
                HEX_CHARS[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
            }
            return new String(HEX_CHARS);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int getBitmapAllocationSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "["
                    + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        // Falls back to row bytes times height if the allocation size can't be read.
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException npe) {
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    /**
     * Folds one more value into a running hash, with null adding 0; for example, hashCodeOf(null,
     * 17) gives 17 * 31 = 527.
     */
    public static int hashCodeOf(Object o, int hashCode) {
        return hashCode * 31 + (o == null ? 0 : o.hashCode());
    }

    /**
     * Copies in iteration order and drops null elements. The result is a new list, so later
     * changes to the input do not reach it.
     */
    public static <T> List<T> getNonNullList(Collection<T> collection) {
        List<T> list = new ArrayList<>(collection.size());
        for (T el : collection) {
            if (el != null) {
                list.add(el);
            }
        }
        return list;
    }

    public static <T> Queue<T> createQueue(int initialCapacity) {
        // ArrayDeque rejects null elements, and its capacity grows past initialCapacity as needed.
        return new ArrayDeque<>(initialCapacity);
    }

    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, so the result is false there.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isNotMainThread() {
        return !isMainThread();
    }

    /** Returns {@code true} if width and height are each either > 0 or {@link Integer#MIN_VALUE}. */
    public static boolean isValidDimensions(int width, int height) {
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }

    public static boolean areEqual(Object object1, Object object2) {
        // Instances of Model are compared through isEquivalentTo instead of equals. Two nulls are equal.
        return object1 == null ? object2 == null : (object1 instanceof Model) ? ((Model)object1).isEquivalentTo(object2) : object1.equals(object2);
    }

    /**
     * Works like areEqual but always uses equals, with no special case for Model.
     */
    public static boolean safeEquals(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }
}
