/*
 * Holds four public strings for one loading entry.
 */
package com.talretix.bean;

/**
 * loading bean
 * 
 */
public class BeanLoad
{
    public String type;
    public String code;
    public String name;
    public String pCode;
}
