/*
 * Holds five constant int arrays of attribute ids, each grouping the attributes of one custom
 * view. The entries of every array are in ascending numeric order. The arrays have 2, 10, 23, 9
 * and 14 entries.
 */
package com.talretix;

/**
 * Attribute id arrays used by the custom views.
 */
public final class Styleable
{
    /**
     * A value's position in its array is the index that styled-attribute lookups built from the
     * array use. Inserting or reordering entries shifts every later index.
     */
    public static final int[] CustomTitleAttrs = {
        0x7f010021, 0x7f010022
    };
    public static final int[] SlidingAttrs = {
        0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a,
        0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
        0x7f01002f, 0x7f010030
    };
    public static final int[] FlowLayoutAttrs = {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
        0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
        0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
        0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
        0x7f010010, 0x7f010011, 0x7f010012, 0x7f010023,
        0x7f010024, 0x7f010025, 0x7f010026
    };
    public static final int[] RoundedImageAttrs = {
        0x0101011d, 0x7f010031, 0x7f010032, 0x7f010033,
        0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037,
        0x7f010038
    };
    public static final int[] PullToRefreshAttrs = {
        0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
        0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
        0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
        0x7f01001f, 0x7f010020
    };
}
