/*
 * Static helpers for null-tolerant ordering and equality, null-to-empty string conversion, and
 * element-by-element copying between boxed and primitive int and long arrays; the class cannot be
 * instantiated.
 */
package com.talretix.utils;

/**
 * Object 功能辅助类
 * 
 */
public class ObjectUtils {
  private ObjectUtils() {
    // Throws even when the constructor is reached by reflection, so no instance can exist.
    throw new AssertionError();
  }

  /**
   * 比较两个比较相同类型值的大小
   * 
   * @param v1
   *          值1
   * @param v2
   *          值2
   * 
   * @return 相等返回0，v1小于v2返回负数，v1大于v2返回正数；null视为最小
   */
  public static <V> int compare(V v1, V v2) {
    if (v1 == null) {
      return v2 == null ? 0 : -1;
    }
    else {
      // null sorts first: compare(null, 5) gives -1 and compare(null, null) gives 0. Otherwise v1
      // is cast to Comparable, so a non-comparable v1 throws ClassCastException.
      return v2 == null ? 1 : ((Comparable) v1).compareTo(v2);
    }
  }

  /**
   * 判断两个对象是否相等（均为null或equals为true）
   * @param o1 对象1
   * @param o2 对象2
   * @return o1、o2都为null、相同都是相同的值返回true，否则返回false
   */
  public static boolean isEquals(Object o1, Object o2) {
    // The reference check covers both the same object and both null before equals is called.
    return o1 == o2 || (o1 == null ? o2 == null : o1.equals(o2));
  }

  /**
   * 获取字符串，空对象返回""
   * @param obj
   * @return 如果对象为null返回""；否则返回obj.toString()
   */
  public static String nullStrToEmpty(Object obj) {
    // Strings are returned as they are; any other object goes through toString.
    return obj == null ? "" : (obj instanceof String ? (String) obj
        : obj.toString());
  }
  
  /**
 	* 把Integer类型的数组转换为int类型的数组
 	*/
 	public static int[] transformIntArray(Integer values[]) {
 		int valueArray[] = new int[values.length];
 		for(int i=0; i < values.length; i++) {
 			// Unboxing a null element throws NullPointerException, and a null array fails on
 			// values.length.
 			valueArray[i] = values[i];
 		}
 	return valueArray;
 }
 	
 	/**
 	* 把int类型的数组转换为Integer类型的数组
 	*/
 	public static Integer[] transformIntArray(int values[]) {
 		Integer valueArray[] = new Integer[values.length];
 		for(int i=0; i < values.length; i++) {
 			valueArray[i] = values[i];
 		}
 	return valueArray;
 }
 	
 	
 	/**
 	* 把Long类型的数组转换为long类型的数组
 	*/
 	public static long[] transformLongArray(Long values[]) {
 		long valueArray[] = new long[values.length];
 		for(int i=0; i < values.length; i++) {
 			// As with the Integer version, a null element throws NullPointerException when it is
 			// unboxed.
 			valueArray[i] = values[i];
 		}
 	return valueArray;
 }
 	
 	/**
 	* 把long类型的数组转换为Long类型的数组
 	*/
 	public static Long[] transformLongArray(long values[]) {
 		Long valueArray[] = new Long[values.length];
 		for(int i=0; i < values.length; i++) {
 			valueArray[i] = values[i];
 		}
 	return valueArray;
 }
  
}
