package measurement

/**
 * Requests of MeasurementManagerWrapper that the app never builds: the wrapper takes them as
 * parameters only, and fails before reading them.
 */
class WebSourceRegistrationRequest

class WebTriggerRegistrationRequest

class DeletionRequest
