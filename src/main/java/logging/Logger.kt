package logging

/** The client's configuration handed to the service client: the provider package it binds to. */
typealias Logger = provider.HealthPackage
