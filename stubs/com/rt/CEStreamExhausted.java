// Stands in for the JDK-internal sun.misc.CEStreamExhausted under its renamed package: thrown by
// a character decoder when its input stream has no more data.
package com.rt;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
}
