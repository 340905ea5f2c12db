package com.tool.audio;

/**
 * A generated class to hold constant values for all Data Binding Layouts.
 * @hide
 */
public class BR {
  public static final int _all = 0;
}
