package com.galnoto.fieldweb.FieldWeb;

/**
 * Response of the vehicle-registration lookup (Api.getVehicleType). No caller reads a member of it.
 */
public class VehicleTypeResponse {
}
