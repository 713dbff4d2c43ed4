// Stands in for Fetch2's request Priority.
package com.tonyodev.fetch2;

public enum Priority {
    HIGH
}
