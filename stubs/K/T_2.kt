// Stand-in for Material's shrunk K.T_2: Text, as the lowered code calls it (T_2.b).
package K

typealias T_2 = androidx.compose.material3.b0_2
