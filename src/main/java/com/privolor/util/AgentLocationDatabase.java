/*
 * An abstract, empty subclass of BaseDatabase; all of its behavior comes from BaseDatabase or from
 * subclasses.
 */
package com.privolor.util;

import database.BaseDatabase;

public abstract class AgentLocationDatabase extends BaseDatabase {
}
