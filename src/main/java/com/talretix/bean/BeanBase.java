package com.talretix.bean;

/**
 * <p>Title: BeanBase</p>
 * <p>Description: bean基类</p>
 */
public class BeanBase {

    @Override
    public String toString() {
        // Gives Object's default class-name-and-hash text unless a subclass overrides it.
        return super.toString();
    }

}
