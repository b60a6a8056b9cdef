/*
 * Declares a repository interface that adds nothing beyond what it inherits from GraphQlService.
 */
package app.data

interface MessengerRepository : GraphQlService
