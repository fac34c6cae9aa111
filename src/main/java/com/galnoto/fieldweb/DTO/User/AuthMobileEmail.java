/*
 * Declares no fields or methods, so it carries no data.
 */
package com.galnoto.fieldweb.DTO.User;

public class AuthMobileEmail {
}
