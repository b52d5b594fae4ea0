/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.dordelio.teaworm.entity;

public class ReferObject {

}
