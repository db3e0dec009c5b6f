package app.intl

/** The toolkit's locale list under the name the text styles give it. */
typealias LocaleList = c1.e_2
