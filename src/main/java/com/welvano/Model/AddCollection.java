package com.welvano.Model;

/**
 * Empty goods spec: serialized as {} for goods that have no specs.
 */
public class AddCollection {
}
