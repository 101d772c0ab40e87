package eventhub.ui

/** An action of the event hub's screens, run when its button or card is pressed. */
typealias EventHubActionLambda = () -> Unit
