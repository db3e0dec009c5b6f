// Stand-in for a service binding type (obfuscated outside code); the code calls none of its members.
package services

interface ServiceBinding
