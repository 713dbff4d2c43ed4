// Stands in for Fetch2's request NetworkType.
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL
}
