package com.ixrefen.v2.map.cache;

// the remote source the repository reads from: every endpoint MapApi declares
public interface IxrefenApi extends MapApi {
}
