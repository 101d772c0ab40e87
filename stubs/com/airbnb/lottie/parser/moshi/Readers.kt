// Stands in for lottie's JsonReader under the shrunk names b_2 and c_2 the code gives it.
package com.airbnb.lottie.parser.moshi

typealias b_2 = JsonReader
typealias c_2 = JsonReader
