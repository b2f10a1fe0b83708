package triggers

/** Release date field of the pre-screening form: opens its date picker (the form branch of the shared listener). */
typealias FormClickHandler<T1, T2> = income.ClickHandler<T1, T2>
