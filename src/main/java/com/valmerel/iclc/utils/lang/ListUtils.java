package com.valmerel.iclc.utils.lang;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {

    /**
     * Boxes each byte into a new ArrayList sized to the array, so later changes to src do not show
     * in the list. An empty array yields an empty list, and src must be non-null.
     */
    public static List<Byte> toList(byte[] src) throws IllegalArgumentException {
        ArgUtils.assertNotNull(src);
        List<Byte> addTo = new ArrayList<>(src.length);

        for (byte b : src) {
            addTo.add(b);
        }

        return addTo;
    }

    /**
     * Same contract as the byte variant; the long variant below follows it too.
     */
    public static List<Integer> toList(int[] src) throws IllegalArgumentException {
        ArgUtils.assertNotNull(src);
        List<Integer> addTo = new ArrayList<>(src.length);
        
        for (int i : src) {
            addTo.add(i);
        }
        
        return addTo;
    }

    public static List<Long> toList(long[] src) throws IllegalArgumentException {
        ArgUtils.assertNotNull(src);
        List<Long> addTo = new ArrayList<>(src.length);
        
        for (long l : src) {
            addTo.add(l);
        }
        
        return addTo;
    }

    private ListUtils() {
    }

    /**
     * Copies the content from the given source list to the given target list by cast.<br>
     * <br>
     * Be aware: The source and target lists must be compatible, else a {@link ClassCastException} may be thrown when the content is used.
     *
     * @param <T>    The type to cast to, i.e. the type of the target list.<br>
     * @param src    The source list to read from.<br>
     * @param addTo  The list to add the cast content to.<br>
     * @exception IllegalArgumentException If any argument is null.<br>
     * @exception ClassCastException       If the types of the given src and addTo lists are not compatible regarding the generic type.<br>
     */
    public static <T> void castListContent(List<?> src, List<T> addTo) throws IllegalArgumentException, ClassCastException {
        ArgUtils.assertNotNull(src);
        ArgUtils.assertNotNull(addTo);

        // No element is checked here. A wrong type only surfaces as ClassCastException where an
        // element of addTo is later used as T.
        for (Object sObj : src) {
            @SuppressWarnings("unchecked")
            T tObj = (T) sObj; // unchecked because of type erasure

            addTo.add(tObj);
        }
    }

    /**
     * Copies the content from the given source list to the given target list by safe cast.<br>
     * <br>
     * Every non-null element of the source list must be exactly of the given class.
     *
     * @param <T>    The type to cast to, i.e. the type of the target list.<br>
     * @param src    The source list to read from.<br>
     * @param addTo  The list to add the safely cast content to.<br>
     * @param clazz  The class representing the type to cast to.<br>
     * @exception IllegalArgumentException If any argument is null.<br>
     * @exception ClassCastException       If a non-null element of the source list is not exactly of the given class.<br>
     */
    public static <T> void castListContentSafe(List<?> src, List<T> addTo, Class<T> clazz) throws IllegalArgumentException, ClassCastException {
        ArgUtils.assertNotNull(src);
        ArgUtils.assertNotNull(addTo);
        ArgUtils.assertNotNull(clazz);

        for (Object sObj : src) {
            // Requires the exact runtime class, so a subclass instance is rejected, e.g. an
            // Integer when clazz is Number. Null elements pass through. Elements before the
            // failing one have already been added to addTo.
            if (sObj != null && !clazz.equals(sObj.getClass())) {
                throw new ClassCastException("exp.: " + clazz.getSimpleName() + ", but was: " + sObj.getClass().getSimpleName());
            }

            @SuppressWarnings("unchecked")
            T tObj = (T) sObj; // checked above

            addTo.add(tObj);
        }
    }

}
