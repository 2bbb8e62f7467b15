package org.dallevel.Model;

/**
 * The address that deliveries go to by default.
 */
public class DefaultDeliveryAddress {
}
