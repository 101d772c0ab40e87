/*
 * Holds a flat set of named values (mostly strings, plus two lists and three integers), each
 * defaulting to empty or zero so an instance can be built from any subset.
 */
package features.azure_sso.data

/**
 * As a data class, its equals, hashCode, toString and copy use all twenty-five properties; exp,
 * iat and nbf are typed String while auth_time is Int.
 */
data class PayLoadData(
    val at_hash: String = "",
    val aud: List<String> = listOf(),
    val auth_time: Int = 0,
    val city: String = "",
    val country: String = "",
    val emails: List<String> = listOf(),
    val exp: String = "",
    val extension_Bairro: String = "",
    val extension_CEP: Int = 0,
    val extension_CPF: String = "",
    val extension_Celular: String = "",
    val extension_Complemento: String = "",
    val extension_DataNascimento: String = "",
    val extension_Genero: String = "",
    val extension_Numero: Int = 0,
    val iat: String = "",
    val iss: String = "",
    val name: String = "",
    val nbf: String = "",
    val oid: String = "",
    val state: String = "",
    val streetAddress: String = "",
    val sub: String = "",
    val tfp: String = "",
    val ver: String = ""
)
