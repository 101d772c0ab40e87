// Stands in for lottie's LottieComposition under its shrunk name h_2.
package com.airbnb.lottie

typealias h_2 = LottieComposition
