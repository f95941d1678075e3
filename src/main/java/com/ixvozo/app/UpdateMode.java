/*
 * Names two update modes, SOFT_UPDATE and PUBLIC, with no fields or behavior of their own.
 */
package com.ixvozo.app;

public enum UpdateMode {
   SOFT_UPDATE,
   PUBLIC
}
