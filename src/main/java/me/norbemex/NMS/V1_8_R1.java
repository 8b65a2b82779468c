/*
 * Adds nothing, so V1_8_R1.damage resolves to V1_12_R1's static method.
 */
package me.norbemex.NMS;

public class V1_8_R1 extends V1_12_R1 {
}
