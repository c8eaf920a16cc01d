package com.qq.e.base;

/** Stand-in for the ad SDK's marker of an in-app activity. */
public interface IInApp {
}
