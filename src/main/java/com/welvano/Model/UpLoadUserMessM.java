package com.welvano.Model;

/**
 * Reply of a profile or schedule save; callers only check the result code passed to them.
 */
public class UpLoadUserMessM {
}
