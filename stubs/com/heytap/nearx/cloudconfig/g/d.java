package com.heytap.nearx.cloudconfig.g;

/** Stand-in for the vendor cloud-config SDK's marker supertype of its converters ({@code h}). */
public interface d {
}
