/*
 * Maps the single custom scalar ID to the Java type String through per-constant typeName and
 * javaType implementations.
 */
package com.zalrelin.messenger.apollo.type;

import f.c.a.i.m_2;

public enum CustomType implements m_2 {
  ID {
    @Override public String typeName() {
      return "ID";
    }

    @Override public Class javaType() {
      return String.class;
    }
  };

  @Override public abstract Class javaType();

  @Override public abstract String typeName();
}
