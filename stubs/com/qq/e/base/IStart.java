package com.qq.e.base;

/** Stand-in for the ad SDK's marker of an app's start activity. */
public interface IStart {
}
