package com.tool.audio;

/**
 * This class is used to include the class names of all data bindings that
 * use the library module for compilation of base classes. Add the name
 * of the automatic data binding classes here.
 * DataBindingUtils.triggerMerge will trigger the merging of resources and base
 * classes of the binding classes
 * Add all classes in that are in the current .aar BindingMappers
 */
public class DataBindingTriggerClass {
}
