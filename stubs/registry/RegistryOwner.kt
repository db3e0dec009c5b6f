// Stand-in for the owner of a registry that hands out registrations (obfuscated outside code).
package registry

interface RegistryOwner
