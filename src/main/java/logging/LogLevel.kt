package logging

/**
 * How much a logger writes, from the most to the least: a logger set to a level writes messages of
 * that level and above; NONE writes nothing.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
