package com.melrolin.aop;

public class ClassHolder {
    public Class[] clzz = new Class[]{com.nortatro.ServiceRegistry.class, com.seltalor.ServiceRegistry.class,
            com.services.ServiceRegistry.class, com.welnofen.ComponentRegistry.class};
}
