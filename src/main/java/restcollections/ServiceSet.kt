package restcollections

/** The web service classes a REST client is set up for. */
class ServiceSet : LinkedHashSet<Class<*>>()
