/*
 * Declares an empty public class in this package with no members.
 */
package com.norvara.app;

public class DataBindingInfo {
}
