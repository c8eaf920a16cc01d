package com.melrolin.aop;

public class ClassHolder {
    public Class[] clzz = new Class[0];
}
