/*
 * Declares a final class with no fields or methods; only the type itself exists.
 */
package com.zalrelin.messenger.communication.network.jobs;

final public class EmptyJobHolder {

}
