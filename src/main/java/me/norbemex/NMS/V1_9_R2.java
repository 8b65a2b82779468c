/*
 * Adds nothing, so V1_9_R2.damage resolves to V1_12_R1's static method.
 */
package me.norbemex.NMS;

public class V1_9_R2 extends V1_12_R1 {
}
