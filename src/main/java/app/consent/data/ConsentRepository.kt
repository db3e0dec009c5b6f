package app.consent.data

/** Where the consent pane's data comes from. */
class ConsentRepository
